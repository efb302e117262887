package com.fenvolia.taskerm.util;

/**
 * What an action reports back: an ActionResultSuccess or an ActionResultError.
 */
public interface ActionResult {
}
