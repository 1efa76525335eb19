/*
 * A deferred task that moves one of the owner's two bound wheel pickers to a stored position and
 * then passes that same position to the wheel's change listener, if one is set. Its constructor
 * fixes the owner, position and wheel choice. run reads them without changing them.
 */
package app.wheel;

import com.aigestudio.wheelpicker.WheelPicker;

public final class WheelSelectTask implements Runnable {

    // 0 selects on the second wheel, any other value on the first wheel
    public final int pickerIndex;

    public final SizeAndQuantityPicker owner;

    /**
     * Item index given both to setSelectedItemPosition and to the listener. No range check is done
     * here.
     */
    public final int position;

    public WheelSelectTask(SizeAndQuantityPicker sizeAndQuantityPicker, int position, int pickerIndex) {
        this.pickerIndex = pickerIndex;
        this.owner = sizeAndQuantityPicker;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only 0 is matched, so pickerIndex 1 or -1 both take the default branch and select on the
        // first wheel.
        switch (this.pickerIndex) {
            case 0:
                {
                    SizeAndQuantityPicker owner = this.owner;
                    int position = this.position;
                    owner.binding.secondWheel.setSelectedItemPosition(position);
                    WheelPicker.OnWheelChangeListener onWheelChangeListener = owner.binding.secondWheel.getOnWheelChangeListener();
                    // A wheel may have no listener attached, and then only its position changes.
                    if (onWheelChangeListener != null) {
                        onWheelChangeListener.onWheelSelected(position);
                    }
                    return;
                }
            default:
                {
                    SizeAndQuantityPicker owner = this.owner;
                    int position = this.position;
                    owner.binding.firstWheel.setSelectedItemPosition(position);
                    WheelPicker.OnWheelChangeListener onWheelChangeListener = owner.binding.firstWheel.getOnWheelChangeListener();
                    if (onWheelChangeListener != null) {
                        onWheelChangeListener.onWheelSelected(position);
                    }
                    return;
                }
        }
    }
}
