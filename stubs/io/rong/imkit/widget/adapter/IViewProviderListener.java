/*
 * Stand-in for RongCloud IMKit's IViewProviderListener (io.rong.imkit.widget.adapter): only
 * passed through by the app, so it has no members here.
 */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
