/*
 * Immutable value holding a channel count and a sample rate, with equality and hashing both based
 * on exactly these two fields, so equal formats match as map or set keys.
 */
package audio;

public final class AudioFormat {
    public final int channels;
    public final int sampleRate;

    public AudioFormat(int channels, int sampleRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AudioFormat)) {
            return false;
        }
        AudioFormat audioFormat = (AudioFormat) obj;
        return this.channels == audioFormat.channels && this.sampleRate == audioFormat.sampleRate;
    }

    @Override
    public final int hashCode() {
        // The multiplication may overflow; Java wraps it, which is harmless for a hash.
        return ((this.channels ^ 1000003) * 1000003) ^ this.sampleRate;
    }

    @Override
    public final String toString() {
        return "TensorAudioFormat{channels=" + this.channels + ", sampleRate=" + this.sampleRate + "}";
    }
}
