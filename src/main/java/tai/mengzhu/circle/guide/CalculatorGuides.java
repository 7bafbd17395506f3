package tai.mengzhu.circle.guide;

/**
 * Intent extra keys shared by a screen's starter and the screen.
 */
public class CalculatorGuides {
    /**
     * The starter and the screen must use the same string for each key.
     */
    public static final String resultKey = "resultKey";
    public static final String modelKey = "modelKey";
}
