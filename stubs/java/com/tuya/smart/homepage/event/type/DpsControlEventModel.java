// Stand-in for the vendor home-page bundle (not served by any registry): a tap that opens several dp shortcuts at once.
package com.tuya.smart.homepage.event.type;

import java.util.List;

public class DpsControlEventModel {
    private List<DpControlEventModel> models;

    public List<DpControlEventModel> getModels() {
        return models;
    }
}
