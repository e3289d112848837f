/*
 * Per-view animation settings: a page index plus paired in/out values for scale, alpha and x/y
 * offset.
 */
package com.dalrania.lightinquiry.ui.widget.parallax;

public class ParallaxViewTag {

    protected int index;

    protected float scaleOut;
    protected float scaleIn;

    protected float alphaOut;
    protected float alphaIn;

    protected float xIn;
    protected float xOut;

    protected float yIn;
    protected float yOut;
}
