package com.dalrania.lightinquiry.ui.widget.materialedittext.validation;

/**
 * The base length checker used in length validations
 */
public abstract class METLengthChecker {

    /**
     * Subclasses decide how pContent's length is counted for validation.
     */
    public abstract int getLength(CharSequence pContent);

}
