package sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An element of a query or a reply: a name, String attributes and child elements.
 */
public class qn {
    private String name;
    /** Set through {@link ge#a}. */
    Hashtable attributes = new Hashtable();
    private Vector children = new Vector();

    public qn(String name) {
        this.name = name;
    }

    public qn(String name, qn parent) {
        this(name);
        parent.addChild(this);
    }

    /** The element's name. */
    public String getName() {
        return name;
    }

    /** The value of an attribute, or null when it is not set. */
    public String getAttribute(String attribute) {
        return (String)attributes.get(attribute);
    }

    /** The child elements, in the order they were added. */
    public Vector getChildren() {
        return children;
    }

    /** Adds a child element after the others. */
    public void addChild(qn child) {
        children.addElement(child);
    }

    /** Writes this element and its children in the binary form that {@link #read} reads. */
    public void write(DataOutputStream dos) throws IOException {
        mb.b(dos, name);
        dos.writeInt(attributes.size());
        Enumeration keys = attributes.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            mb.b(dos, key);
            mb.b(dos, (String)attributes.get(key));
        }
        dos.writeInt(children.size());
        for (int i = 0; i < children.size(); i++) {
            ((qn)children.elementAt(i)).write(dos);
        }
    }

    /** Reads an element and its children written by {@link #write}. */
    public static qn read(DataInputStream dis) throws IOException {
        qn element = new qn(mb.b(dis));
        for (int n = dis.readInt(); n > 0; n--) {
            ge.a(element, mb.b(dis), mb.b(dis));
        }
        for (int n = dis.readInt(); n > 0; n--) {
            element.addChild(read(dis));
        }
        return element;
    }
}
