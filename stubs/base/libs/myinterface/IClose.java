package base.libs.myinterface;

/** Replacement for the maker's base.libs IClose: called when something has closed or finished. */
public interface IClose {
	void onClose();
}
