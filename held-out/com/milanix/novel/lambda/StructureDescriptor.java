/*
 * Describes a structured type through its serial name, its element count and per-index element
 * names, descriptors, annotations and optional flags, along with a name-to-index lookup, its own
 * annotations, a kind, and nullable and inline flags.
 */
package com.milanix.novel.lambda;

import java.util.List;

import com.N7.e;

public interface StructureDescriptor {
    String getSerialName();

    int getElementsCount();

    boolean isNullable();

    StructureDescriptor getElementDescriptor(int index);

    List getElementAnnotations(int index);

    String getElementName(int index);

    int getElementIndex(String name);

    List getAnnotations();

    e getKind();

    boolean isInline();

    boolean isElementOptional(int index);
}
