/*
 * Event object carrying one authCode string, which is empty when none is given.
 */
package com.sn.library.event

class WXCode(val authCode: String = "")
