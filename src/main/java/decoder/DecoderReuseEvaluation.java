/*
 * A value object that records, for a named decoder, the old and new formats it was checked
 * against, along with either a reuse result or discard reasons. Equality and hashing cover all
 * five fields.
 */
package decoder;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Objects;

/** An evaluation of whether a decoder can be reused for a new {@link Format}. */
public final class DecoderReuseEvaluation {

  /** The name of the decoder. */
  public final String decoderName;
  public final Format oldFormat;
  public final Format newFormat;
  public final int reuseResult;
  public final int discardReasons;
  public DecoderReuseEvaluation(
      String decoderName,
      Format oldFormat,
      Format newFormat,
      int discardReasons,
      int reuseResult) {
    // At most one of the two may be nonzero, so discard reasons and a reuse result are never
    // recorded together.
    Assertions.checkArgument(discardReasons == 0 || reuseResult == 0);
    // A null or empty name is rejected, and oldFormat must be non-null, while newFormat is not
    // checked.
    if(TextUtils.isEmpty(decoderName)) {
      throw new IllegalArgumentException();
    }
    this.decoderName = decoderName;
    this.oldFormat = Objects.requireNonNull(oldFormat);
    this.newFormat = newFormat;
    this.discardReasons = discardReasons;
    this.reuseResult = reuseResult;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    DecoderReuseEvaluation other = (DecoderReuseEvaluation) obj;
    return discardReasons == other.discardReasons
        && reuseResult == other.reuseResult
        && decoderName.equals(other.decoderName)
        && oldFormat.equals(other.oldFormat)
        && newFormat.equals(other.newFormat);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + discardReasons;
    result = 31 * result + reuseResult;
    result = androidx.activity.result.d_2.b(decoderName, 31 * result, 31);
    // Unlike the other steps, the old format's hash is added without first multiplying the running
    // result by 31.
    result = result + oldFormat.hashCode();
    result = 31 * result + newFormat.hashCode();
    return result;
  }
}
