/*
 * Orders contact items by their index value, placing items with a null index before all others and
 * treating two null indexes as equal; non-null indexes use their own compareTo.
 */
package com.tuya.smart.uispecs.component.contact;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Being Serializable lets it be serialized along with any sorted collection that holds it.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface>, Serializable {
    @Override
    public int compare(ContactItemInterface lhs, ContactItemInterface rhs) {
        if (lhs.getItemForIndex() == null && rhs.getItemForIndex() != null) {
            return -1;
        } else if (lhs.getItemForIndex() != null && rhs.getItemForIndex() == null) {
            return 1;
        } else if (lhs.getItemForIndex() == null && rhs.getItemForIndex() == null) {
            return 0;
        } else {
            return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
        }
    }
}
