package com.tuya.smart.scene.construct.extension.iconstyledialog;

import java.util.Map;

/**
 * Told, when the dialog closes, what each page has chosen, by page position.
 */
public interface SceneSceneDialogChooseReturnListener extends ISceneDialogListener {
    /**
     * Keys are page positions, taken from each bean's index in the list.
     */
    void onChange(Map<Integer, String> objectMap);
}
