package base;

/**
* A screen whose rows take long presses (see ViewLongClickListener).
*/
public interface OptionItem {
}
