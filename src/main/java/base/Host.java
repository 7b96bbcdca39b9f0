package base;

/**
* A screen that hosts dialogs whose buttons act on it (see DialogActionListener).
*/
public interface Host {
}
