/*
 * Holds one asymmetric key pair for an algorithm named in the constructor, plus a Signature and a
 * Cipher that later calls reuse when the requested algorithm name matches. Keys come in through
 * importKey and loadKeyData, which turn RSA, EC or DSA holder objects into JCA keys, or from
 * exportKey, which generates a pair on first use and turns it back into a holder with toKeyData.
 * Signing runs initSignature, then updateSignature, then sign or verify, all on the shared
 * signature field, while verifyPrehashed checks a signature over a hash computed elsewhere.
 * wrapKey and unwrapKey encrypt and decrypt secret key bytes with the pair. deriveSharedSecret and
 * deriveKeyMaterial run an elliptic-curve agreement through the static ecdhAgree, taking their own
 * key from toKeyData and curveId.
 */
package tls;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.KeySpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public class AsymmetricKeyHandler extends AbstractCryptoEngine {
   // DER-encoded DigestInfo prefixes prepended to a hash for PKCS#1 v1.5 signatures
   public static final byte[] sha1DigestInfo = new byte[]{48, 33, 48, 9, 6, 5, 43, 14, 3, 2, 26, 5, 0, 4, 20};
   public static final byte[] sha256DigestInfo = new byte[]{48, 49, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 1, 5, 0, 4, 32};
   public static final byte[] sha384DigestInfo = new byte[]{48, 65, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 2, 5, 0, 4, 48};
   public static final byte[] sha512DigestInfo = new byte[]{48, 81, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 3, 5, 0, 4, 64};
   public static final byte[] sha224DigestInfo = new byte[]{48, 45, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 4, 5, 0, 4, 28};
   /**
    * Set by loadKeyData or by exportKey. The signing, wrapping and agreement methods read them, so
    * a key must be loaded or generated before those methods are called.
    */
   public PrivateKey privateKey;
   public PublicKey publicKey;
   /**
    * Numeric curve selector. exportKey uses it to pick the curve name, toKeyData uses it for the
    * field length, and sign passes it to toRawSignature. loadKeyData overwrites it from an EC
    * holder.
    */
   public int curveId;
   /**
    * Both objects are cached across calls and replaced only when their getAlgorithm() differs from
    * the name the current call builds.
    */
   public Signature signature;
   public Cipher cipher;
   public String algorithm;
   /**
    * Only the value 0 is checked, in sign. The default 1 leaves the bytes from Signature.sign
    * unchanged.
    */
   public int encodingMode = 1;
   /**
    * Signum 1 makes the bytes always read as non-negative: {0x80} gives 128, not -128. The leading
    * zero byte that BigInteger.toByteArray adds, as in {0x00, 0x80}, gives the same 128. Null or
    * empty input gives null.
    */
   public static BigInteger toBigInteger(byte[] data) {
      return isEmpty(data) ? null : new BigInteger(1, data);
   }

   public static boolean isEmpty(byte[] data) {
      return data == null || data.length == 0;
   }

   /**
    * The name is upper-cased once, so every later comparison against this.algorithm ignores the
    * caller's case. For two particular names it sets the inherited keySpecs to a single KeyGenSpec
    * and the default keySize to 2048. Any other name leaves both fields as they were inherited.
    */
   public AsymmetricKeyHandler(String name) {
      this.algorithm = name.toUpperCase();
      if (this.algorithm.equals(StringDecoder.decode(74, 3, 62))) {
         this.keySpecs = new KeyGenSpec[]{new KeyGenSpec(384, 4096, 8)};
         this.keySize = 2048;
      } else if (this.algorithm.equals(StringDecoder.decode(77, 3, 20))) {
         this.keySpecs = new KeyGenSpec[]{new KeyGenSpec(512, 4096, 64)};
         this.keySize = 2048;
      }

   }

   /**
    * Any failure, including a JCA spec or provider error, is rethrown as CryptoException carrying
    * only the original message.
    */
   public void importKey(Object keyData) throws CryptoException {
      try {
         this.loadKeyData(keyData);
      } catch (Exception e) {
         throw new CryptoException(e.getMessage());
      }
   }

   /**
    * A key pair is generated only while publicKey is null, so once keys are loaded or generated,
    * later calls return the same pair. If includePrivate is false, null is passed as the private
    * key and the holder has only public parts.
    */
   public Object exportKey(boolean includePrivate) throws CryptoException {
      if (this.publicKey == null) {
         KeyPairGenerator generator;
         // The branch for these two names builds a generator from an ECGenParameterSpec chosen by
         // curveId.
         if (!this.algorithm.equals(StringDecoder.decode(199, 4, 35)) && !this.algorithm.equals(StringDecoder.decode(203, 5, 8))) {
            if (this.algorithm.equals(StringDecoder.decode(227, 3, 122))) {
               // keySize is the modulus length in bits, and F4 fixes the public exponent at 65537.
               RSAKeyGenParameterSpec rsaSpec = new RSAKeyGenParameterSpec(this.keySize, RSAKeyGenParameterSpec.F4);

               try {
                  KeyPairGenerator rsaGenerator = KeyPairGenerator.getInstance(this.algorithm, StringDecoder.decode(230, 6, 118));
                  rsaGenerator.initialize(rsaSpec, SecureRandom.getInstance(StringDecoder.decode(236, 7, 10), StringDecoder.decode(243, 6, 47)));
                  generator = rsaGenerator;
               } catch (Exception e) {
                  throw new CryptoException(e.getMessage());
               }
            } else if (this.algorithm.equals(StringDecoder.decode(249, 3, 58))) {
               try {
                  KeyPairGenerator dsaGenerator = KeyPairGenerator.getInstance(this.algorithm, StringDecoder.decode(252, 6, 57));
                  // This generator is initialised with keySize alone, with no parameter spec.
                  dsaGenerator.initialize(this.keySize, SecureRandom.getInstance(StringDecoder.decode(258, 7, 76), StringDecoder.decode(265, 6, 18)));
                  generator = dsaGenerator;
               } catch (Exception e) {
                  throw new CryptoException(e.getMessage());
               }
            } else {
               generator = null;
            }
         } else {
            int curve;
            // curveId values 0, 1, 2, 7, 8, 9 and 10 each select a fixed curve name. toKeyData
            // later reads the same curveId for the field length, so generation and export agree.
            String curveName = (curve = this.curveId) == 0 ? StringDecoder.decode(676, 9, 72) : (curve = this.curveId) == 1 ? StringDecoder.decode(685, 9, 19) : (curve = this.curveId) == 2 ? StringDecoder.decode(694, 9, 88) : (curve = this.curveId) == 10 ? StringDecoder.decode(703, 9, 117) : (curve = this.curveId) == 9 ? StringDecoder.decode(712, 9, 77) : (curve = this.curveId) == 8 ? StringDecoder.decode(721, 9, 115) : (curve = this.curveId) == 7 ? StringDecoder.decode(730, 9, 37) : "";
            ECGenParameterSpec ecSpec = new ECGenParameterSpec(curveName);

            try {
               KeyPairGenerator ecGenerator = KeyPairGenerator.getInstance(this.algorithm, StringDecoder.decode(208, 6, 17));
               ecGenerator.initialize(ecSpec, SecureRandom.getInstance(StringDecoder.decode(214, 7, 35), StringDecoder.decode(221, 6, 87)));
               generator = ecGenerator;
            } catch (Exception e) {
               throw new CryptoException(e.getMessage());
            }
         }

         // Both fields are replaced together, so privateKey and publicKey always come from the
         // same generated pair.
         KeyPair keyPair = generator.generateKeyPair();
         this.privateKey = keyPair.getPrivate();
         this.publicKey = keyPair.getPublic();
      }

      return this.toKeyData(includePrivate ? this.privateKey : null, this.publicKey);
   }

   /**
    * The holder type is chosen only from pubKey. A private key paired with a null public key
    * therefore yields null, as does any public key that is not EC, RSA or DSA.
    */
   public final Object toKeyData(PrivateKey privKey, PublicKey pubKey) {
      if (privKey == null && pubKey == null) {
         return null;
      } else {
         Object dsaData = null;
         Object result;
         if (pubKey instanceof ECPublicKey) {
            EcKeyHolder ecData = new EcKeyHolder();
            if (privKey != null) {
               // BigInteger.toByteArray alone varies in length: a 256-bit value with its top bit
               // set gives 33 bytes because of the sign byte. So the scalar and both coordinates
               // go through toFixedLength with fieldLength(curveId).
               ecData.privateKey = EcKeyHolder.toFixedLength(((ECPrivateKey)privKey).getS().toByteArray(), EcKeyHolder.fieldLength(this.curveId));
            }

            ecData.x = EcKeyHolder.toFixedLength(((ECPublicKey)pubKey).getW().getAffineX().toByteArray(), EcKeyHolder.fieldLength(this.curveId));
            ecData.y = EcKeyHolder.toFixedLength(((ECPublicKey)pubKey).getW().getAffineY().toByteArray(), EcKeyHolder.fieldLength(this.curveId));
            ecData.curve = this.curveId;
            result = ecData;
         } else if (pubKey instanceof RSAPublicKey) {
            RsaKeyHolder rsaData = new RsaKeyHolder();
            if (privKey != null) {
               // The RSA values are kept as toByteArray output, possibly with a leading zero byte,
               // which toBigInteger reads back unchanged. Only the private exponent is stored,
               // with no primes, so loadKeyData rebuilds it as a plain RSAPrivateKeySpec.
               rsaData.privateExponent = ((RSAPrivateKey)privKey).getPrivateExponent().toByteArray();
            }

            rsaData.publicExponent = ((RSAPublicKey)pubKey).getPublicExponent().toByteArray();
            rsaData.modulus = ((RSAPublicKey)pubKey).getModulus().toByteArray();
            result = rsaData;
         } else {
            // A DSA holder always gets p, q, g and y. x is set only when a private key is passed.
            if (pubKey instanceof DSAPublicKey) {
               dsaData = new DsaKeyHolder();
               DSAParams params = ((DSAPublicKey)pubKey).getParams();
               ((DsaKeyHolder)dsaData).p = params.getP().toByteArray();
               ((DsaKeyHolder)dsaData).q = params.getQ().toByteArray();
               ((DsaKeyHolder)dsaData).g = params.getG().toByteArray();
               ((DsaKeyHolder)dsaData).y = ((DSAPublicKey)pubKey).getY().toByteArray();
               if (privKey != null) {
                  ((DsaKeyHolder)dsaData).x = ((DSAPrivateKey)privKey).getX().toByteArray();
               }
            }

            result = dsaData;
         }

         return result;
      }
   }

   /**
    * Converts a holder into KeySpecs and then into keys through one KeyFactory. Null input is a
    * no-op.
    */
   public final void loadKeyData(Object keyData) throws Exception {
      if (keyData != null) {
         KeyFactory keyFactory = null;
         KeySpec privateSpec = null;
         KeySpec publicSpec;
         if (keyData instanceof RsaKeyHolder) {
            RsaKeyHolder rsaData = (RsaKeyHolder)keyData;
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(271, 3, 85), StringDecoder.decode(274, 6, 13));
            // The public key is built only when a public exponent is present.
            publicSpec = !isEmpty(rsaData.publicExponent) ? new RSAPublicKeySpec(toBigInteger(rsaData.modulus), toBigInteger(rsaData.publicExponent)) : null;
            if (!isEmpty(rsaData.privateExponent)) {
               // Without the public exponent or either prime, only modulus and private exponent
               // are used. Otherwise a CRT spec is built.
               if (isEmpty(rsaData.publicExponent) || isEmpty(rsaData.primeP) || isEmpty(rsaData.primeQ)) {
                  privateSpec = new RSAPrivateKeySpec(toBigInteger(rsaData.modulus), toBigInteger(rsaData.privateExponent));
               } else {
                  // Missing CRT values are derived from the private exponent and the primes
                  BigInteger privateExponent = toBigInteger(rsaData.privateExponent);
                  BigInteger primeP = toBigInteger(rsaData.primeP);
                  BigInteger primeQ = toBigInteger(rsaData.primeQ);
                  // With d = 2753, p = 61, q = 53: dP = 2753 mod 60 = 53, dQ = 2753 mod 52 = 49,
                  // and qInv = 53^-1 mod 61 = 38, since 53 * 38 = 2014 = 33 * 61 + 1.
                  BigInteger primeExponentP = !isEmpty(rsaData.primeExponentP) ? toBigInteger(rsaData.primeExponentP) : privateExponent.mod(primeP.subtract(BigInteger.ONE));
                  BigInteger primeExponentQ = !isEmpty(rsaData.primeExponentQ) ? toBigInteger(rsaData.primeExponentQ) : privateExponent.mod(primeQ.subtract(BigInteger.ONE));
                  BigInteger crtCoefficient = !isEmpty(rsaData.crtCoefficient) ? toBigInteger(rsaData.crtCoefficient) : primeQ.modInverse(primeP);
                  privateSpec = new RSAPrivateCrtKeySpec(toBigInteger(rsaData.modulus), toBigInteger(rsaData.publicExponent), privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient);
               }
            }
         } else if (keyData instanceof EcKeyHolder) {
            EcKeyHolder ecData = (EcKeyHolder)keyData;
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(280, 5, 59), StringDecoder.decode(285, 6, 71));
            BigInteger x = null;
            BigInteger y = null;
            if (!isEmpty(ecData.x) && !isEmpty(ecData.y)) {
               x = toBigInteger(ecData.x);
               y = toBigInteger(ecData.y);
            }

            BigInteger s = null;
            if (!isEmpty(ecData.privateKey)) {
               s = toBigInteger(ecData.privateKey);
            }

            // Both coordinates are needed for a public key, because a single coordinate is treated
            // as absent. At least a public point or a private scalar must be present.
            if ((x == null || y == null) && s == null) {
               throw new CryptoException(StringDecoder.decode(291, 50, 96));
            }

            ECParameterSpec params = EcCurveUtil.getParameterSpec(ecData.curve);
            publicSpec = x != null && y != null ? new ECPublicKeySpec(new ECPoint(x, y), params) : null;
            privateSpec = s != null ? new ECPrivateKeySpec(s, params) : null;
            // Taking the holder's curve here means a later exportKey, sign or agreement uses the
            // curve of the loaded key.
            this.curveId = ecData.curve;
         } else if (keyData instanceof DsaKeyHolder) {
            DsaKeyHolder dsaData = (DsaKeyHolder)keyData;
            BigInteger p = null;
            if (!isEmpty(dsaData.p)) {
               p = toBigInteger(dsaData.p);
            }

            BigInteger q = null;
            if (!isEmpty(dsaData.q)) {
               q = toBigInteger(dsaData.q);
            }

            BigInteger g = null;
            if (!isEmpty(dsaData.g)) {
               g = toBigInteger(dsaData.g);
            }

            BigInteger y = null;
            if (!isEmpty(dsaData.y)) {
               y = toBigInteger(dsaData.y);
            }

            BigInteger x = null;
            if (!isEmpty(dsaData.x)) {
               x = toBigInteger(dsaData.x);
            }

            // Domain values p, q and g are mandatory. y or x must also be given, as checked next.
            if (p == null || q == null || g == null) {
               throw new CryptoException(StringDecoder.decode(341, 47, 114));
            }

            if (y == null && x == null) {
               throw new CryptoException(StringDecoder.decode(388, 51, 114));
            }

            // The public value is computed as g^x mod p when only the private value is given
            BigInteger publicValue = y != null ? y : g.modPow(x, p);
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(439, 3, 64), StringDecoder.decode(442, 6, 113));
            // For example, with g = 2, x = 5 and p = 23, the derived public value is 32 mod 23 =
            // 9.
            publicSpec = new DSAPublicKeySpec(publicValue, p, q, g);
            privateSpec = x != null ? new DSAPrivateKeySpec(x, p, q, g) : null;
         } else {
            // Other holder types leave both specs null, so no key field changes.
            publicSpec = null;
         }

         // Only specs that were built overwrite the fields. Loading a public-only holder keeps any
         // privateKey set earlier.
         if (publicSpec != null) {
            this.publicKey = keyFactory.generatePublic(publicSpec);
         }

         if (privateSpec != null) {
            this.privateKey = keyFactory.generatePrivate(privateSpec);
         }

      }
   }

   /**
    * Chooses between a PSS Signature named from the digest and a plain one named from digest and
    * this.algorithm. It then initialises it for signing with privateKey or for verifying with
    * publicKey, resetting any data already fed to the cached object.
    */
   public void initSignature(String digest, boolean forSigning, boolean usePss, int saltLength) throws CryptoException {
      try {
         String algorithmName;
         Signature sig;
         if (usePss) {
            algorithmName = digest + StringDecoder.decode(448, 14, 35);
            if (this.signature == null || !algorithmName.equals(this.signature.getAlgorithm())) {
               sig = Signature.getInstance(algorithmName, StringDecoder.decode(462, 6, 46));
               this.signature = sig;
            }

            // A negative salt length means the digest length in bytes
            if (saltLength < 0) {
               // For example, if digestBitLength returns 256, the salt length becomes 32 bytes.
               saltLength = ByteBuffers.digestBitLength(digest) / 8;
            }

            sig = this.signature;
            // MGF1 uses the same digest as the message hash. The trailer field is copied from the
            // default PSS spec.
            PSSParameterSpec pssSpec = new PSSParameterSpec(digest, StringDecoder.decode(468, 4, 40), new MGF1ParameterSpec(digest), saltLength, PSSParameterSpec.DEFAULT.getTrailerField());
            sig.setParameter(pssSpec);
         } else {
            algorithmName = digest + StringDecoder.decode(472, 4, 104) + this.algorithm;
            if (this.signature == null || !algorithmName.equals(this.signature.getAlgorithm())) {
               sig = Signature.getInstance(algorithmName, StringDecoder.decode(476, 6, 24));
               this.signature = sig;
            }
         }

         // The key must already be present, from loadKeyData or exportKey, or initSign or
         // initVerify fails and is rethrown as CryptoException.
         if (forSigning) {
            this.signature.initSign(this.privateKey);
         } else {
            this.signature.initVerify(this.publicKey);
         }
      } catch (Exception e) {
         throw new CryptoException(e.getMessage());
      }
   }

   /**
    * Requires initSignature first. Only data[offset..offset+length) is fed, and the call may be
    * repeated to stream input.
    */
   public void updateSignature(byte[] data, int offset, int length) throws CryptoException {
      try {
         this.signature.update(data, offset, length);
      } catch (SignatureException e) {
         throw new CryptoException(e.getMessage());
      }
   }

   /**
    * For one particular algorithm with encodingMode 0, the Signature output is passed through
    * toRawSignature with curveId before being returned.
    */
   public byte[] sign() throws CryptoException {
      try {
         byte[] result = this.signature.sign();
         if (this.algorithm.equals(StringDecoder.decode(482, 5, 97)) && this.encodingMode == 0) {
            result = ParamConstants.toRawSignature(result, this.curveId);
         }

         return result;
      } catch (SignatureException e) {
         throw new CryptoException(e.getMessage());
      }
   }

   /**
    * For two particular algorithms, input that ByteBuffers.isDerEncoded rejects is first converted
    * with toDerSignature, so both encodings are accepted.
    */
   public boolean verify(byte[] signatureBytes) throws CryptoException {
      try {
         if ((this.algorithm.equals(StringDecoder.decode(487, 5, 107)) || this.algorithm.equals(StringDecoder.decode(492, 3, 1))) && !ByteBuffers.isDerEncoded(signatureBytes, new ByteSink())) {
            signatureBytes = ParamConstants.toDerSignature(signatureBytes);
         }

         return this.signature.verify(signatureBytes);
      } catch (SignatureException e) {
         throw new CryptoException(e.getMessage());
      }
   }

   /**
    * Builds its own Signature from a fixed prefix plus this.algorithm and verifies with publicKey
    * over bytes the caller has already hashed. digest only selects the DigestInfo prefix.
    */
   public boolean verifyPrehashed(byte[] hash, String digest, byte[] signatureBytes, boolean usePss) throws CryptoException {
      try {
         String prehashedName = StringDecoder.decode(563, 8, 103) + this.algorithm;
         if (this.signature == null || !prehashedName.equals(this.signature.getAlgorithm())) {
            // A Signature left by initSignature is reused only when its algorithm matches.
            this.signature = Signature.getInstance(prehashedName, StringDecoder.decode(571, 6, 10));
         }

         this.signature.initVerify(this.publicKey);
         if (this.algorithm.equals(StringDecoder.decode(577, 3, 8))) {
            if (usePss) {
               throw new CryptoException(StringDecoder.decode(580, 43, 15));
            }

            // The prefix is fed before the hash, so the engine checks the signature over prefix
            // followed by hash. Swapping these two updates would make every check fail. PSS is
            // rejected for this algorithm.
            this.signature.update(this.getDigestInfoPrefix(digest));
         }

         if ((this.algorithm.equals(StringDecoder.decode(623, 5, 53)) || this.algorithm.equals(StringDecoder.decode(628, 3, 82))) && !ByteBuffers.isDerEncoded(signatureBytes, new ByteSink())) {
            signatureBytes = ParamConstants.toDerSignature(signatureBytes);
         }

         this.signature.update(hash);
         // The signature bytes go through ByteBuffers.normalizeSignature after any DER conversion
         // above.
         return this.signature.verify(ByteBuffers.normalizeSignature(signatureBytes));
      } catch (Exception e) {
         throw new CryptoException(e.getMessage());
      }
   }

   /**
    * The digest name is upper-cased unless blank, then mapped to one of the DigestInfo tables. A
    * null name or one particular name returns sha1DigestInfo, and any unmatched name throws
    * CryptoException.
    */
   public final byte[] getDigestInfoPrefix(String digest) throws CryptoException {
      if (!StringUtil.isBlank(digest)) {
         digest = digest.toUpperCase();
      }

      if (digest != null && !digest.equals(StringDecoder.decode(631, 4, 55))) {
         if (digest.equals(StringDecoder.decode(635, 6, 47))) {
            return sha256DigestInfo;
         } else if (digest.equals(StringDecoder.decode(641, 6, 43))) {
            return sha384DigestInfo;
         } else if (digest.equals(StringDecoder.decode(647, 6, 121))) {
            return sha512DigestInfo;
         } else if (digest.equals(StringDecoder.decode(653, 6, 30))) {
            return sha224DigestInfo;
         } else {
            throw new CryptoException(StringDecoder.decode(659, 17, 7));
         }
      } else {
         return sha1DigestInfo;
      }
   }

   /**
    * Encrypts keyBytes under publicKey and only accepts one algorithm name. OAEP builds its
    * transformation from digest, otherwise a fixed transformation is used, and each reuses the
    * cached cipher when its name matches.
    */
   public byte[] wrapKey(byte[] keyBytes, boolean useOaep, byte[] label, Object oaepDigest, String digest) throws CryptoException {
      if (!this.algorithm.equals(StringDecoder.decode(800, 3, 104))) {
         throw new CryptoException(StringDecoder.decode(803, 25, 32));
      } else {
         try {
            if (useOaep) {
               String transformation = StringDecoder.decode(828, 17, 104) + digest + StringDecoder.decode(845, 14, 80);
               if (this.cipher == null || !transformation.equals(this.cipher.getAlgorithm())) {
                  this.cipher = Cipher.getInstance(transformation, StringDecoder.decode(859, 6, 59));
               }

               if (oaepDigest == null) {
                  // Mode 3 is Cipher.WRAP_MODE. With no oaepDigest, the transformation's own OAEP
                  // defaults apply.
                  this.cipher.init(3, this.publicKey);
               } else {
                  // oaepDigest becomes the message digest and digest the MGF1 digest, both
                  // normalized. The label is supplied as PSource.PSpecified.
                  OAEPParameterSpec oaepSpec = new OAEPParameterSpec(normalizeDigestName(oaepDigest.toString()), StringDecoder.decode(865, 4, 8), new MGF1ParameterSpec(normalizeDigestName(digest)), new PSource.PSpecified(label));
                  this.cipher.init(3, this.publicKey, oaepSpec);
               }

               // SecretKeySpec throws IllegalArgumentException for null or empty key bytes. The
               // catch below turns that into CryptoException.
               SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecoder.decode(869, 3, 8));
               return this.cipher.wrap(secretKey);
            } else {
               if (this.cipher == null || !StringDecoder.decode(872, 21, 74).equals(this.cipher.getAlgorithm())) {
                  this.cipher = Cipher.getInstance(StringDecoder.decode(872, 21, 74), StringDecoder.decode(893, 6, 76));
               }

               this.cipher.init(3, this.publicKey);
               return this.cipher.wrap(new SecretKeySpec(keyBytes, StringDecoder.decode(899, 3, 34)));
            }
         } catch (Exception e) {
            throw new CryptoException(e.getMessage());
         }
      }
   }

   /**
    * Upper-cases the name, then replaces five particular spellings with fixed forms. Any other
    * name is returned upper-cased.
    */
   public static String normalizeDigestName(String name) {
      String upper;
      if ((upper = name.toUpperCase()).equals(StringDecoder.decode(739, 4, 83))) {
         name = StringDecoder.decode(743, 5, 96);
      } else if (upper.equals(StringDecoder.decode(748, 6, 49))) {
         name = StringDecoder.decode(754, 7, 54);
      } else if (upper.equals(StringDecoder.decode(761, 6, 113))) {
         name = StringDecoder.decode(767, 7, 62);
      } else if (upper.equals(StringDecoder.decode(774, 6, 38))) {
         name = StringDecoder.decode(780, 7, 117);
      } else if (upper.equals(StringDecoder.decode(787, 6, 72))) {
         name = StringDecoder.decode(793, 7, 59);
      } else {
         name = upper;
      }

      return name;
   }

   /**
    * Mirrors wrapKey with privateKey: the transformation, cipher reuse and OAEP parameters must
    * match those used to wrap or unwrapping fails.
    */
   public byte[] unwrapKey(byte[] wrappedKey, boolean useOaep, byte[] label, Object oaepDigest, String digest) throws CryptoException {
      if (!this.algorithm.equals(StringDecoder.decode(902, 3, 63))) {
         throw new CryptoException(StringDecoder.decode(905, 25, 80));
      } else {
         try {
            if (useOaep) {
               String transformation = StringDecoder.decode(930, 17, 36) + digest + StringDecoder.decode(947, 14, 8);
               if (this.cipher == null || !transformation.equals(this.cipher.getAlgorithm())) {
                  this.cipher = Cipher.getInstance(transformation, StringDecoder.decode(961, 6, 30));
               }

               if (oaepDigest == null) {
                  // Mode 4 is Cipher.UNWRAP_MODE.
                  this.cipher.init(4, this.privateKey);
               } else {
                  OAEPParameterSpec oaepSpec = new OAEPParameterSpec(normalizeDigestName(oaepDigest.toString()), StringDecoder.decode(967, 4, 59), new MGF1ParameterSpec(normalizeDigestName(digest)), new PSource.PSpecified(label));
                  this.cipher.init(4, this.privateKey, oaepSpec);
               }

               // Key type 3 is Cipher.SECRET_KEY. getEncoded returns the recovered raw key bytes.
               return this.cipher.unwrap(wrappedKey, StringDecoder.decode(971, 3, 49), 3).getEncoded();
            } else {
               if (this.cipher == null || !StringDecoder.decode(974, 21, 118).equals(this.cipher.getAlgorithm())) {
                  this.cipher = Cipher.getInstance(StringDecoder.decode(974, 21, 118), StringDecoder.decode(995, 6, 57));
               }

               this.cipher.init(4, this.privateKey);
               return this.cipher.unwrap(wrappedKey, StringDecoder.decode(1001, 3, 12), 3).getEncoded();
            }
         } catch (Exception e) {
            throw new CryptoException(e.getMessage());
         }
      }
   }

   /**
    * Runs an agreement with a KDF over parameters built from the five info arrays. It then cuts
    * the secret to the digest length in bytes.
    */
   public byte[] deriveSharedSecret(EcKeyHolder peer, String digest, byte[] algorithmId, byte[] partyUInfo, byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) throws CryptoException {
      byte[] kdfParameters = ParamConstants.buildKdfParameters(algorithmId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
      // The own side comes from toKeyData, so the loaded pair must be EC and curveId must match
      // it.
      byte[] secret = ecdhAgree((EcKeyHolder)this.toKeyData(this.privateKey, this.publicKey), peer, digest, false, true, kdfParameters);
      int length;
      // The secret is truncated to the digest length in bytes
      if ((length = ByteBuffers.digestBitLength(digest) / 8) > secret.length) {
         throw new CryptoException(StringDecoder.decode(1004, 38, 3));
      } else if (length == secret.length) {
         return secret;
      } else {
         // For example, with a 48-byte secret and a 256-bit digest, length is 32 and the first 32
         // bytes are kept. A secret shorter than the digest length is rejected above.
         byte[] truncated = new byte[length];
         System.arraycopy(secret, 0, truncated, 0, length);
         return truncated;
      }
   }

   /**
    * kdfId 12 is rejected. Any other id takes the raw agreement secret and passes it to
    * ParamConstants.computeKeyMaterial with context, salt and info.
    */
   public byte[] deriveKeyMaterial(EcKeyHolder peer, int kdfId, byte[] context, byte[] salt, byte[] info) throws CryptoException {
      if (kdfId == 12) {
         throw new CryptoException(StringDecoder.decode(1042, 30, 3));
      } else {
         byte[] secret = ecdhAgree((EcKeyHolder)this.toKeyData(this.privateKey, this.publicKey), peer, "", false, false, null);
         byte[] keyMaterial = ParamConstants.computeKeyMaterial(kdfId, context, secret, salt, info);
         return keyMaterial;
      }
   }

   /**
    * Builds JCA keys from two EC holders on the parameters of own.curve. It then runs a
    * single-phase agreement, with a named KDF when useKdf is set or a plain agreement otherwise.
    */
   public static byte[] ecdhAgree(EcKeyHolder own, EcKeyHolder peer, String digest, boolean cofactor, boolean useKdf, byte[] kdfParameters) throws CryptoException {
      try {
         String curveName = EcKeyHolder.curveName(own.curve);
         ECParameterSpec params = EcCurveUtil.getParameterSpec(own.curve);
         // When the holder has no primary private key, secondaryPrivateKey is used instead.
         byte[] privateValue = own.hasPrivateKey() ? own.privateKey : own.secondaryPrivateKey;
         EcPrivateKeyImpl ownKey = new EcPrivateKeyImpl(toBigInteger(privateValue), toBigInteger(own.x), toBigInteger(own.y), params, curveName);
         EcPublicKeyImpl peerKey = new EcPublicKeyImpl(toBigInteger(peer.x), toBigInteger(peer.y), params, curveName);
         KeyAgreement agreement;
         if (useKdf) {
            // The agreement name embeds digest. The parameter spec class is loaded by name and
            // built from kdfParameters through its byte[] constructor.
            agreement = KeyAgreement.getInstance(StringDecoder.decode(1072, 9, 85) + digest + StringDecoder.decode(1081, 4, 73), StringDecoder.decode(1085, 6, 121));
            // The KDF parameter spec class is loaded by name and built from the raw parameter bytes
            agreement.init(ownKey, (AlgorithmParameterSpec)Class.forName(StringDecoder.decode(1118, 51, 93)).getConstructor(byte[].class).newInstance(kdfParameters));
         } else {
            // cofactor selects between two fixed agreement names. No parameter spec is passed.
            agreement = KeyAgreement.getInstance(cofactor ? StringDecoder.decode(1091, 5, 79) : StringDecoder.decode(1096, 4, 48), StringDecoder.decode(1100, 6, 62));
            agreement.init(ownKey);
         }

         // With two parties, one doPhase marked as the last phase completes the agreement before
         // generateSecret.
         agreement.doPhase(peerKey, true);
         return agreement.generateSecret();
      } catch (Exception e) {
         throw new CryptoException(e.getMessage());
      }
   }
}
