// Stand-in for the desktop tool's CompletionModel (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.completion;

public class CompletionModel {
}
