/*
 * Maps an input list to an output list, given a data index chosen by the caller.
 */
package app.transform;

import java.util.List;

public interface ListTransform {
	List transform(List input, int dataIndex);
}
