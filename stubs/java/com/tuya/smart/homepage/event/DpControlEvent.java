// Stand-in for the vendor home-page bundle (not served by any registry): receiver of home-page dp control taps.
package com.tuya.smart.homepage.event;

import com.tuya.smart.homepage.event.type.DpControlEventModel;
import com.tuya.smart.homepage.event.type.DpsControlEventModel;

public interface DpControlEvent {
    void onEvent(DpControlEventModel model);

    void onEvent(DpsControlEventModel model);
}
