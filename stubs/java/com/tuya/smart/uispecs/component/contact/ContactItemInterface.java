// Stand-in for the vendor IoT SDK (not served by any registry): an entry of an indexed contact list.
package com.tuya.smart.uispecs.component.contact;

public interface ContactItemInterface {
    String getItemForIndex();
}
