package app.binding2;

/**
 * Adds no members, so it only narrows BindingTarget to an abstract base.
 */
public abstract class BindingBase extends BindingTarget {

}
