/*
 * Holds the encryption details of one input sample next to the platform CryptoInfo object. The
 * nested holder pairs that same CryptoInfo with a block pattern object.
 */
package decoder;

import android.media.MediaCodec;

import com.google.android.exoplayer2.util.Util;

/**
 * Crypto information of a buffer, together with a {@link MediaCodec.CryptoInfo} instance.
 */
public final class CryptoInputBuffer {

  public final MediaCodec.CryptoInfo cryptoInfo;

  /**
   * Only created on API level 24 and above, otherwise {@code null}.
   */
  public final CryptoInputBuffer.FrameworkCryptoInfo frameworkCryptoInfo;

  public int numSubSamples;
  public int[] numBytesOfClearData;
  public int[] numBytesOfEncryptedData;
  public byte[] key;
  public byte[] iv;
  public int mode;
  public int encryptedBlocks;
  public int clearBlocks;

  public CryptoInputBuffer() {
    cryptoInfo = new MediaCodec.CryptoInfo();
    // MediaCodec.CryptoInfo.Pattern exists only from API 24, so older devices get null here and
    // users of this field must check for it.
    frameworkCryptoInfo =
        Util.SDK_INT >= 24 ? new CryptoInputBuffer.FrameworkCryptoInfo(cryptoInfo) : null;
  }

  public static final class FrameworkCryptoInfo {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    private FrameworkCryptoInfo(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
  }
}
