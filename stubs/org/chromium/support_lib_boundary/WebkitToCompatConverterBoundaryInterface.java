// Stand-in for the Chromium support-library boundary (org.chromium.support_lib_boundary), used as a type.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
