package com.calritor.findmyphone.service;

import audio.AudioFormat;

/**
 * Sorts blocks of 16-bit mono samples into nothing, a clap or a whistle. One instance serves one
 * listening thread; it keeps the little history a decision needs (background level, the current
 * burst, the current tone run).
 */
final class SoundDetector {
    static final int NONE = 0;
    static final int CLAP = 1;
    static final int WHISTLE = 2;

    // A clap starts with a block RMS of at least this (about -27 dBFS), so distant knocks and
    // ordinary talk stay below it...
    static final double CLAP_MIN_RMS = 1500;
    // ...that is 4 times (12 dB) above both the background and the block before: a sudden jump,
    // not a sound that swells.
    static final double CLAP_JUMP = 4;
    // Broadband: no 5-bin band holds 30 % of the energy (a tone does) and at least 30 % lies
    // above 1 kHz (a thump or a hum has little there).
    static final double CLAP_MAX_PEAK_SHARE = 0.3;
    static final double CLAP_MIN_HIGH_SHARE = 0.3;
    // It must fall below a third of its peak (about -10 dB) within 0.1 s; words and noise last
    // longer.
    static final double CLAP_DECAY = 1 / 3.0;
    static final double CLAP_SECONDS = 0.1;
    // A whistle needs a block RMS of at least this (about -38 dBFS)...
    static final double WHISTLE_MIN_RMS = 400;
    // ...with 60 % of the energy in the 5 bins around a peak between 1 and 4 kHz; speech spreads
    // its energy over many harmonics, mostly below 1 kHz.
    static final double WHISTLE_MIN_PEAK_SHARE = 0.6;
    static final double WHISTLE_LOW_HZ = 1000;
    static final double WHISTLE_HIGH_HZ = 4000;
    // ...held for 0.3 s of consecutive blocks.
    static final double WHISTLE_SECONDS = 0.3;
    // The background level needs a moment of sound before a jump above it means anything.
    static final double WARMUP_SECONDS = 0.2;
    // One sound gives one alert: detections are ignored for a while after one.
    static final double COOLDOWN_SECONDS = 2;

    final boolean clapOn;
    final boolean whistleOn;
    final int size;
    final int lowBin;
    final int highBin;
    final int clapMaxBlocks;
    final int whistleBlocks;
    final int warmupBlocks;
    final int cooldownBlocks;
    final double[] window;
    final double[] re;
    final double[] im;

    double background;
    double previous;
    int seen;
    int burst;
    double burstPeak;
    int run;
    int misses;
    int lastBin;
    int holdOff;

    SoundDetector(AudioFormat format, int size, boolean clapOn, boolean whistleOn) {
        if (size < 64 || Integer.bitCount(size) != 1) {
            throw new IllegalArgumentException("block size must be a power of two: " + size);
        }
        this.clapOn = clapOn;
        this.whistleOn = whistleOn;
        this.size = size;
        double blockSeconds = (double) size / format.sampleRate;
        lowBin = (int) Math.round(WHISTLE_LOW_HZ * blockSeconds);
        highBin = Math.min(size / 2 - 1, (int) Math.round(WHISTLE_HIGH_HZ * blockSeconds));
        clapMaxBlocks = Math.max(1, (int) (CLAP_SECONDS / blockSeconds));
        whistleBlocks = (int) Math.ceil(WHISTLE_SECONDS / blockSeconds);
        warmupBlocks = (int) Math.ceil(WARMUP_SECONDS / blockSeconds);
        cooldownBlocks = (int) Math.ceil(COOLDOWN_SECONDS / blockSeconds);
        // A Hann window keeps a tone's energy within about two bins of its peak.
        window = new double[size];
        for (int i = 0; i < size; i++) {
            window[i] = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / size);
        }
        re = new double[size];
        im = new double[size];
    }

    /** Takes the next full block and returns NONE, CLAP or WHISTLE. */
    int process(short[] samples) {
        double sum = 0;
        for (int i = 0; i < size; i++) {
            double v = samples[i];
            sum += v * v;
            re[i] = v * window[i];
            im[i] = 0;
        }
        double rms = Math.sqrt(sum / size);
        fft();
        // Power per bin, DC left out; re[] is reused to hold it.
        int half = size / 2;
        double total = 0;
        double high = 0;
        int peakBin = 1;
        for (int b = 1; b < half; b++) {
            double p = re[b] * re[b] + im[b] * im[b];
            re[b] = p;
            total += p;
            if (b >= lowBin) {
                high += p;
            }
            if (p > re[peakBin]) {
                peakBin = b;
            }
        }
        double band = 0;
        for (int b = Math.max(1, peakBin - 2); b <= Math.min(half - 1, peakBin + 2); b++) {
            band += re[b];
        }
        double peakShare = total > 0 ? band / total : 0;
        double highShare = total > 0 ? high / total : 0;

        boolean whistle = whistleOn && whistle(rms, peakBin, peakShare);
        boolean clap = clapOn && clap(rms, peakShare, highShare);
        seen++;
        previous = rms;
        if (holdOff > 0) {
            holdOff--;
            return NONE;
        }
        if (!clap && !whistle) {
            return NONE;
        }
        holdOff = cooldownBlocks;
        run = 0;
        burst = 0;
        return clap ? CLAP : WHISTLE;
    }

    /** Follows a burst from its sudden start; true once it has died away quickly enough. */
    private boolean clap(double rms, double peakShare, double highShare) {
        if (burst > 0) {
            if (rms < burstPeak * CLAP_DECAY) {
                boolean shortEnough = burst <= clapMaxBlocks;
                burst = 0;
                return shortEnough;
            }
            // Still loud: a long sound is followed to its end, so no clap starts inside it.
            burst++;
            burstPeak = Math.max(burstPeak, rms);
            return false;
        }
        boolean onset = seen >= warmupBlocks
                && rms >= CLAP_MIN_RMS
                && rms >= CLAP_JUMP * Math.max(background, previous)
                && peakShare < CLAP_MAX_PEAK_SHARE
                && highShare >= CLAP_MIN_HIGH_SHARE;
        if (onset) {
            burst = 1;
            burstPeak = rms;
        } else {
            // A slow average (about 0.2 s) of the sound between bursts.
            background = seen == 0 ? rms : background * 0.9 + rms * 0.1;
        }
        return false;
    }

    /** Counts consecutive tonal blocks in the whistle range; true once they last long enough. */
    private boolean whistle(double rms, int peakBin, double peakShare) {
        if (rms >= WHISTLE_MIN_RMS && peakBin >= lowBin && peakBin <= highBin
                && peakShare >= WHISTLE_MIN_PEAK_SHARE) {
            // The pitch may glide, but a jump of more than an eighth starts a new run: two tones
            // in turn are not one whistle.
            boolean same = run > 0 && Math.abs(peakBin - lastBin) <= Math.max(2, lastBin / 8);
            run = same ? run + 1 : 1;
            lastBin = peakBin;
            misses = 0;
            return run >= whistleBlocks;
        }
        // One stray block (a breath, a click) is forgiven; a second in a row ends the run.
        if (run > 0 && ++misses > 1) {
            run = 0;
        }
        return false;
    }

    /** In-place radix-2 FFT of re/im. */
    private void fft() {
        for (int i = 1, j = 0; i < size; i++) {
            int bit = size >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        for (int len = 2; len <= size; len <<= 1) {
            double angle = -2 * Math.PI / len;
            double wr = Math.cos(angle);
            double wi = Math.sin(angle);
            for (int i = 0; i < size; i += len) {
                double cr = 1;
                double ci = 0;
                for (int j = 0; j < len / 2; j++) {
                    int a = i + j;
                    int b = a + len / 2;
                    double xr = re[b] * cr - im[b] * ci;
                    double xi = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                    double t = cr * wr - ci * wi;
                    ci = cr * wi + ci * wr;
                    cr = t;
                }
            }
        }
    }
}
