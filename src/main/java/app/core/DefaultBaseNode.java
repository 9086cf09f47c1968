/*
 * A concrete BaseNode; both constructors pass 0 to the superclass.
 */
package app.core;

public class DefaultBaseNode extends BaseNode
{
    public DefaultBaseNode() {
        super(0);
    }
    
    public DefaultBaseNode(final int value) {
        super(0);
    }
}
