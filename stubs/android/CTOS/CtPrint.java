// Stand-in for the Castles CTOS printer SDK's CtPrint. There is no CTOS printer here, so nothing is printed.
package CTOS;

import android.graphics.Bitmap;

public class CtPrint {
    public void initPage(int height) {
    }

    public void drawImage(Bitmap bitmap, int x, int y) {
    }

    public void printPage() {
    }

    public void roll(int lines) {
    }
}
