package com.alvenor.mlautoread.Bean;

/**
 * The kinds of floating window the app shows; SetFloatBean names one.
 */
public class InitFloatBean {
    public enum FloatType {
        ball
    }
}
