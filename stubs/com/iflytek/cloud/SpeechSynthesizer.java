/*
 * Stand-in for the cloud speech SDK's synthesizer (com.iflytek.cloud), not the SDK itself. It
 * hands on to Android's TextToSpeech: SPEED (0..100, 50 normal) sets the speech rate and VOLUME
 * (0..100) the volume; the voice and engine are kept as given, the device's engine speaking.
 * Text given before the engine is ready is spoken once it is. The listeners are not called.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer implements TextToSpeech.OnInitListener {
    private final Map<String, String> parameters = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final TextToSpeech textToSpeech;
    private boolean ready;

    private SpeechSynthesizer(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        return new SpeechSynthesizer(context);
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, Object synthesizerListener) {
        if (!ready) {
            pending.add(text);
            return 0;
        }
        textToSpeech.setSpeechRate(percent(SpeechConstant.SPEED, 50) / 50f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, percent(SpeechConstant.VOLUME, 100) / 100f);
        // Returns TextToSpeech's 0 or -1, whereas the SDK returns its own error code, 0 on
        // success.
        return textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params, text);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            for (String text : pending) {
                startSpeaking(text, null);
            }
        }
        pending.clear();
    }

    private int percent(String key, int defaultValue) {
        String value = parameters.get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }
}
