package tai.mengzhu.circle.guide;

/**
 * Holds no fields or methods.
 */
public class Guide {
}
