package com.mirotor.mfun.sdk;

import android.text.style.ForegroundColorSpan;

/**
 * Colours the matched part of a country name.
 */
public class TextColorSpan extends ForegroundColorSpan {

    public TextColorSpan(int color) {
        super(color);
    }
}
