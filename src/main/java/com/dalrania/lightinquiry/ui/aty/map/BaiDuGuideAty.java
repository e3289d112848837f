/*
 * Extends the platform Activity without adding or overriding any members.
 */
package com.dalrania.lightinquiry.ui.aty.map;

import android.app.Activity;

public class BaiDuGuideAty extends Activity{}
