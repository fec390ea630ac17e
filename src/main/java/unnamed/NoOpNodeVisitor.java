/*
 * A Markwon node visitor whose visit ignores both the visitor and the node it is given.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

public final class NoOpNodeVisitor implements MarkwonVisitor.NodeVisitor {
    @Override
    public final void visit(MarkwonVisitor v, Node node) {
    }
}
