/*
 * Bridges Java to a native engine through JNI. A native instance is created when the object is
 * built, and its address is stored and passed to every private native method. Each public wrapper
 * first checks that the address is non-zero and then forwards the call; with no instance,
 * long-returning wrappers give -1 and void ones do nothing. ZtxCreate and
 * ZtxSetProcessingBeganCallback keep the Java callback objects in fields, and the two _ztxCore
 * methods forward to them. _ZtxDestroy releases the instance and zeroes the address, so every
 * later wrapped call takes the no-instance path.
 */
package com.belraria.ztx.ztxlib;

/**
 * Jni wrapper class
 * <p>
 * This class is the wrapper of the native jni interface; JNI interface names are lower case with the prefix "Ztx", wrapped here in java style code
 */

public class ZTXWrapper {

    private static final String TAG = "ZTXWrapper";



    /**
     * Native code instance, you should get ZTXWrapper instance to invoking native interface
     */
    protected long nativeAddress = _ZtxNativeCreate();

    private native long _ZtxNativeCreate();

    /**
     * Each constant carries a fixed numeric id, readable through rawValue(). The native setter
     * receives the enum object itself, not that raw id.
     */
    public static enum ZtxProperty {
        /**< Pitch factor multiplier. */
        kZtxPropertyPitchFactor(100),
        /**< Time stretch factor multiplier. */
        kZtxPropertyTimeFactor(101),
        /**< Formant factor multiplier. */
        kZtxPropertyFormantFactor(102),
        kZtxPropertyCompactSupport(103),
        kZtxPropertyCacheGranularity(104),
        kZtxPropertyCacheMaxSizeFrames(105),
        kZtxPropertyCacheNumFramesLeftInCache(106),
        kZtxPropertyAverageNumFramesPerProcessCall(107),
        kZtxPropertyUseConstantCpuPitchShift(108),
        kZtxPropertyDoPitchCorrection(109),
        kZtxPropertyOutputGainDb(110),
        kZtxPropertyPreviewUsesHighQualitySrc(111),

        /**< Pitch correction Basic Tuning - Hz. */
        kZtxPropertyPitchCorrectionBasicTuningHz(400),
        /**< Pitch correction Slur time. */
        kZtxPropertyPitchCorrectionSlurTime(401),
        /**< Pitch correction Do formant correction. */
        kZtxPropertyPitchCorrectionDoFormantCorrection(500),
        /**< Pitch correction Fundamental Frequency hint. */
        kZtxPropertyPitchCorrectionFundamentalFrequency(501),

        /**
         * Its id is one past the highest real property id above (501).
         */
        kZtxPropertyNumProperties(502);

        private long value;

        ZtxProperty(long value) {
            this.value = value;
        }

        public long rawValue() {
            return value;
        }
    }

    /**
     * Ids 300 to 303 cover the four quality levels; the last constant, 304, follows them.
     */
    public static enum Quality {
        kZtxQualityPreview(300),
        kZtxQualityGood(301),
        kZtxQualityBetter(302),
        kZtxQualityBest(303),

        kZtxPropertyNumQualities(304);

        private long value;

        Quality(long value) {
            this.value = value;
        }

        public long rawValue() {
            return value;
        }
    }

    /**
     * Ids run from 200 to 206, and the last constant, 207, follows them.
     */
    public static enum Lambda {
        kZtxLambdaPreview(200),
        kZtxLambda1(201),
        kZtxLambda2(202),
        kZtxLambda3(203),
        kZtxLambda4(204),
        kZtxLambda5(205),
        kZtxLambdaTranscribe(206),

        kZtxPropertyNumLambdas(207);

        private long value;

        Lambda(long value) {
            this.value = value;
        }

        public long rawValue() {
            return value;
        }
    }

    /**
     * Returns whatever the native setter returns, or -1 without reaching native code when the
     * instance address is zero.
     */
    public long _ZtxSetProperty(ZtxProperty key, double value) {
        if (checkNativeInstance()) {
            return nativeZtxSetProperty(nativeAddress, key, value);
        }
        return -1;
    }

    private native long nativeZtxSetProperty(long address, ZtxProperty key, double value);


    /**
     * This and _ZtxVersion call native code directly, with no address argument and no instance
     * check.
     */
    public native long ZtxValidateNumChannels(long numChannels);

    public native String _ZtxVersion();

    /**
     * The data provider is stored only when an instance exists, and it is stored before the native
     * create call. If the address is zero, neither the callback nor the native call takes effect.
     */
    public void ZtxCreate(Lambda lambda, Quality quality, long numChannels, float sampleRateHz, ZtxCoreDataProviderCallback dataProvider, Object userData) {

        if (checkNativeInstance()) {
            this.coreDataCallback = dataProvider;
            nativeZtxCreate(nativeAddress, lambda, quality, numChannels, sampleRateHz, userData);

        }

    }

    private native void nativeZtxCreate(long address, Lambda lambda, Quality quality, long numChannels, float sampleRateHz, Object userData);

    /**
     * Follows the same pattern as ZtxCreate. The Java callback is kept here, and only userData
     * reaches native code.
     */
    public void ZtxSetProcessingBeganCallback(ZtxCoreTrackInputPositionCallback trackInputPositionCallback, Object userData) {

        if (checkNativeInstance()) {
            this.coreTrackCallback = trackInputPositionCallback;
            nativeZtxSetProcessingBeganCallback(nativeAddress, userData);

        }

    }

    private native void nativeZtxSetProcessingBeganCallback(long address, Object userData);

    /**
     * Forwards the buffer and frame count to the stored provider and returns its result. It
     * returns 0 when no provider was stored.
     */
    public long _ztxCoreDataProviderCallback(float[] audioData, int numFramesCount, Object userData) {
        if (null != coreDataCallback) {
            return coreDataCallback.callback(audioData, numFramesCount, userData);
        }
        return 0;
    }

    /**
     * Does nothing when no track callback has been stored.
     */
    public void _ztxCoreTrackInputPositionCallback(long currentTimeMs, long maxValidTimeMs, Object userData) {
        if (null != coreTrackCallback) {
            this.coreTrackCallback.callBack(currentTimeMs, maxValidTimeMs, userData);

        }
    }

    private ZtxCoreDataProviderCallback coreDataCallback;
    private ZtxCoreTrackInputPositionCallback coreTrackCallback;

    private boolean checkNativeInstance() {
        return !(nativeAddress == 0);
    }

    /**
     * Returns -1 when there is no native instance.
     */
    public long _ZtxProcess(float[] buffer, long numFrames) {

        if (checkNativeInstance()) {
            return nativeZtxProcess(nativeAddress, buffer, numFrames);
        }
        return -1;
    }

    private native long nativeZtxProcess(long address, float[] buffer, long numFrames);

    public void _ZtxReset(boolean resetPitchShiftCache) {

        if (checkNativeInstance()) {
            nativeZtxReset(nativeAddress, resetPitchShiftCache);

        }
    }

    private native void nativeZtxReset(long address, boolean reSetCache);

    /**
     * Zeroing the address after the native destroy makes a second call a no-op. Every other
     * wrapper then takes its -1 or do-nothing path.
     */
    public void _ZtxDestroy() {
        if (checkNativeInstance()) {
            nativeZtxDestroy(nativeAddress);
            nativeAddress = 0;

        }

    }

    private native void nativeZtxDestroy(long address);
}
