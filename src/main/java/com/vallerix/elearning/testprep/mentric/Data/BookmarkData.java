/*
 * An empty class: instances hold no state and declare no methods.
 */
package com.vallerix.elearning.testprep.mentric.Data;

public class BookmarkData {
}
