/*
 * Class with no fields or methods, usable only as a type.
 */
package com.dalrania.lightinquiry.eventbus;

public class UpdateCollect {
}
