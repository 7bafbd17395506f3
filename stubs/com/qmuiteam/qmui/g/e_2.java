package com.qmuiteam.qmui.g;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in for QMUI's display helper under its shrunk name: e_2.a is QMUIDisplayHelper's dp → px.
 */
public class e_2 extends QMUIDisplayHelper {
}
