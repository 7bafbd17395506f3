/*
 * Common contract for geometry models: check inputs, calc results, clear inputs.
 */
package tai.mengzhu.circle.entity;

public abstract class BaseGeometryCalcModel {
    public abstract boolean calc();

    public abstract boolean check();

    public abstract void clear();
}
