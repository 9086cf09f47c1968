/*
 * Node of a byte-indexed Huffman decoding tree. An inner node holds 256 children indexed by the
 * next 8 bits, and a leaf holds a symbol plus the number of bits its code uses in its last byte. A
 * second constructor fills the same fields from styled XML attributes instead.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.Serializable;
import java.util.ArrayList;

public final class HuffmanNode {
	public Serializable children; // HuffmanNode[] in the table constructors, an ArrayList in the XML constructor
	/**
	 * For leaves, this is 1 to 8; the decoder subtracts it from its pending bit count after
	 * matching.
	 */
	public int codeLength;
	public int symbol;

	// Reads the node's attributes from an XML resource.
	public HuffmanNode(Context context, XmlResourceParser attrs) {
		// Starts with -1 as the default resource id for attribute index 1.
		this.children = new ArrayList();
		this.codeLength = -1;
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(attrs), AttributeIds.pairAttrs);
		int indexCount = obtainStyledAttributes.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = obtainStyledAttributes.getIndex(i);
			int currentSymbol = this.symbol;
			// Attribute 0 sets symbol and attribute 1 sets codeLength, both as resource ids; other
			// indexes are ignored.
			if (index == 0) {
				this.symbol = obtainStyledAttributes.getResourceId(index, currentSymbol);
			} else if (index == 1) {
				int resourceId = obtainStyledAttributes.getResourceId(index, this.codeLength);
				this.codeLength = resourceId;
				String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
				context.getResources().getResourceName(resourceId);
				// A layout resource is also loaded into a ConstraintSet.
				if ("layout".equals(resourceTypeName)) {
					new androidx.constraintlayout.widget.ConstraintSet().load(context, resourceId);
				}
			}
		}
		// The TypedArray is recycled once all attributes are read.
		obtainStyledAttributes.recycle();
	}

	public StatusResult copy() {
		StatusResult result = new StatusResult();
		result.debugCode = this.symbol;
		result.code = this.codeLength;
		result.message = (String) this.children;
		return result;
	}

	/**
	 * Either branch builds an inner node with an empty 256-slot child table.
	 */
	public HuffmanNode(int i) {
		if (i == 4) {
			this.children = new HuffmanNode[256];
			this.symbol = 0;
			this.codeLength = 0;
			return;
		}
		this.children = new HuffmanNode[256];
		this.symbol = 0;
		this.codeLength = 0;
	}

	/**
	 * Either branch builds a leaf.
	 */
	public HuffmanNode(int symbol, int codeLength, int type) {
		if (type == 4) {
			this.children = null;
			this.symbol = symbol;
			// Keeps the code length mod 8 and maps 0 to 8. Example: a 13-bit code stores 5, and an
			// 8-bit code stores 8.
			this.codeLength = codeLength & 7;
			if (this.codeLength == 0) {
				this.codeLength = 8;
				return;
			}
			return;
		}
		this.children = null;
		this.symbol = symbol;
		this.codeLength = codeLength & 7;
		if (this.codeLength == 0) {
			this.codeLength = 8;
		}
	}

	public HuffmanNode() {
	}
}
