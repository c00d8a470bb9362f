/*
 * Holds a numeric mode and option flag bits, maps the mode to a display name and reports them
 * through collectInfo. The constructor calls reset, which clears the base state, the mode, the
 * flags and the buffer. In collectInfo, the flags and the mode's group decide the rest: whether
 * entries are rebuilt from the decoded buffer text, whether they are turned into a quoted array
 * value, whether parts of the first entry are stored, and whether an exception is thrown.
 */
package tls;

import java.util.Vector;

public class CompressionOptions
extends OptionsBase
{
	public static final String MODE_NAME_0 =
		TextTable.optionsText(0, 5, 38);
	public static final String MODE_NAME_1 =
		TextTable.optionsText(5, 5, 9);
	public static final String MODE_NAME_2 =
		TextTable.optionsText(10, 5, 84);
	public static final String MODE_NAME_3 =
		TextTable.optionsText(15, 5, 58);
	public static final String MODE_NAME_4 =
		TextTable.optionsText(20, 5, 8);
	public static final String MODE_NAME_5 =
		TextTable.optionsText(25, 5, 99);
	public static final String MODE_NAME_6 =
		TextTable.optionsText(30, 5, 38);
	public static final String MODE_NAME_7 =
		TextTable.optionsText(35, 5, 72);
	public static final String MODE_NAME_8 =
		TextTable.optionsText(40, 5, 55);
	public static final String MODE_NAME_9 =
		TextTable.optionsText(45, 5, 78);
	public static final String MODE_NAME_10 =
		TextTable.optionsText(50, 5, 109);
	public static final String MODE_NAME_11 =
		TextTable.optionsText(55, 5, 97);
	public static final String MODE_NAME_12 =
		TextTable.optionsText(60, 4, 40);
	public static final String MODE_NAME_13 =
		TextTable.optionsText(64, 6, 84);

	/** Current mode, 0 to 13. */
	public int mode;
	/** Option bit flags. */
	public int flags;

	public ByteBuf buffer = new ByteBuf();

	/**
	 * Creates options with default values.
	 */
	public CompressionOptions()
	{
		// set default values
		reset();
	}

	/** {@inheritDoc} */
	@Override
	public Object clone()
	throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * @return mode name, or an empty string for an unknown mode.
	 */
	public String getModeName()
	{
		String s;

		// Only modes 0 to 13 have names; any other value, such as 14 or -1, gives an empty string.
		switch (mode) {
		case 0:
			s = MODE_NAME_0;
			break;
		case 1:
			s = MODE_NAME_1;
			break;
		case 2:
			s = MODE_NAME_2;
			break;
		case 3:
			s = MODE_NAME_3;
			break;
		case 4:
			s = MODE_NAME_4;
			break;
		case 5:
			s = MODE_NAME_5;
			break;
		case 6:
			s = MODE_NAME_6;
			break;
		case 7:
			s = MODE_NAME_7;
			break;
		case 8:
			s = MODE_NAME_8;
			break;
		case 9:
			s = MODE_NAME_9;
			break;
		case 10:
			s = MODE_NAME_10;
			break;
		case 11:
			s = MODE_NAME_11;
			break;
		case 12:
			s = MODE_NAME_12;
			break;
		case 13:
			s = MODE_NAME_13;
			break;
		default:
			s = "";
		}

		return s;
	}

	/**
	 * @return the option flags
	 */
	public int getFlags()
	{
		return flags;
	}

	/**
	 * Resets property data.
	 */
	public void reset()
	{
		//set base
		resetBase();

		//set this properties
		mode = 0;
		flags = 0;
		// The buffer is cleared too, so a reused object does not decode stale text in collectInfo.
		buffer.clear();
	}

	/**
	 * @return <code>true</code> for modes 6, 7, 8 and 13.
	 */
	public boolean isTypeA()
	{
		// Modes 0, 1, 2 and 12 belong to neither group, so for them collectInfo skips the entry
		// rebuild and the array value, while flags 2, 4 and 8 still act.
		return mode==6 || mode==7 ||
				mode==8 || mode==13;
	}

	/**
	 * @return <code>true</code> for modes 3, 4, 5, 9, 10 and 11.
	 */
	public boolean isTypeB()
	{
		return mode==3 || mode==4 ||
			mode==5  || mode==9 ||
			mode==10 || mode==11;
	}

	/** {@inheritDoc} */
	@Override
	public void collectInfo(Vector v)
	{
		//set mode
		addEntry(v, TextTable.optionsText(70, 3, 120), getModeName(), 2);
		//set flags
		if(flags!=0 && ( isTypeA() || isTypeB() )) {
			// Flags 1, 2 or 4 are refused with code 205 when the context's state is active or
			// StringUtil.check accepts the context value.
			if( (flags&(1|2|4))!=0 &&
					((context.state!=null && context.state.active) ||
					StringUtil.check(context.value())) )
			{
				throw new CryptoException(205,
						TextTable.optionsText(73, 91, 107));
			}
			// Entries are cleared first, so the decoded suite names replace the old list rather
			// than extend it.
			entries.clear();
			Vector v2 = new Vector();
			KeyCodec.decode(context, buffer.text(), v2);
			for(int i = 0; i<v2.size(); i++) {
				String s = StringUtil.clean(((CipherSuite)v2.
						elementAt(i)).getName());
				entries.items.addElement(s);
			}
		}
		NameList h = entries;
		if( (flags&1)!=0 &&
				(isTypeB()||isTypeA()) )
		{
			// list the entries as a quoted, comma separated array
			ByteBuf out = new ByteBuf();
			// With no entries the value becomes empty text, not "[]"; entries a and b become
			// ["a","b"] after the two table strings and CRLF are removed and the text is
			// normalized.
			if(h.count()!=0) {
				ByteBuf in = new ByteBuf();
				out.appendChar('[');
				for(int i = 0; i<h.count(); i++) {
					if(i>0) {
						out.appendChar(',');
					}
					out.appendChar('\"');
					in.set(h.get(i));
					in.replace(CommonText.text(141, 27, 0), "");
					in.replace(CommonText.text(168, 25, 80), "");
					in.replace("\r\n", "");
					in.normalize();
					out.append(in.text());
					out.appendChar('\"');
				}
				out.appendChar(']');
			}
			setValue(out.text());
		}
		// Flags 2 and 4 both parse the first entry; flag 2 stores its first part into primary and
		// flag 4 its second part into secondary.
		if( (flags&2)!=0 ) {
			CipherSuite e = new CipherSuite( 7,
					h.get(0), "", "*" );
			store(e.parts.first, primary);
		}
		if( (flags&4)!=0 ) {
			CipherSuite e = new CipherSuite( 7,
					h.get(0), "", "*" );
			store(e.parts.second, secondary);
		}
		// Flag 8 is checked last, so any value and stores set above are already in place when code
		// 206 is thrown.
		if( (flags&8)!=0 ) {
			throw new CryptoException(206,
					TextTable.optionsText(164, 56, 49));
		}
	}
}
