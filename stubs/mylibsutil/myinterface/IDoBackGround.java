package mylibsutil.myinterface;

/** Replacement for the maker's mylibsutil IDoBackGround: work off the main thread, then its completion on it. */
public interface IDoBackGround {
	void onDoBackGround(boolean isCancelled);

	void onCompleted();
}
