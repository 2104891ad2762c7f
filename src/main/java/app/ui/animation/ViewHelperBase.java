/*
 * Empty abstract base type with no members, so it adds no behavior of its own.
 */
package app.ui.animation;

public abstract class ViewHelperBase
{

}
