package app.binding2;

/**
 * Cloneable with no clone override here, so Object.clone copies shallowly.
 */
public abstract class Binder2 implements Cloneable {
    public abstract void bind(BindingTarget target, int layoutId);
}
