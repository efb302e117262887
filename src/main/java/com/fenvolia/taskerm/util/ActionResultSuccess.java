/*
 * The ActionResult for a success; it carries no data.
 */
package com.fenvolia.taskerm.util;

public final class ActionResultSuccess implements ActionResult {
}
