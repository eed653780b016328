/*
 * Marker interface that adds no members to SerialContract, so implementers owe only its methods.
 */
package app.serialization;

public interface BidirectionalSerializer extends SerialContract {
}
