/*
 * Defines the preference key names for output type, complexity, notice and detection list, and the
 * default space-separated detection sequence.
 */
package com.sensetime.sample.core.util;

/**
 * 这儿统一的设置了接口回调时的一些参数
 *
 */
public class Constants {

    public static final String OUTPUTTYPE = "outputtype";// 当前输出的图片类型

    public static final String COMPLEXITY = "comlexity";// 当前的复杂度,包括:简单，一般,复杂和困难

    public static final String NOTICE = "notice";// 当前检测到的问题
    public static final String DETECTLIST = "detectList";// 当前用户设置的待检测序列
    public static final String DEFAULTDETECTLIST = "BLINK MOUTH NOD YAW";// 最初的检测序列
}
