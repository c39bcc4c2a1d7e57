/*
 * Declares the element-wise reading side of a decoder. Each method takes the structure's
 * SerialDescriptor and an element index and reads one primitive, string, inline or serializable
 * element. decodeElementIndex chooses which element comes next, and endStructure closes the
 * structure that Decoder.beginStructure opened for the same descriptor.
 */
package codec;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface CompositeDecoder {

    /**
     * previousValue carries any value already decoded for this index, which matters when a field
     * appears more than once.
     */
    public abstract java.lang.Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object previousValue);

    public abstract boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    public abstract byte decodeByteElement(SerialDescriptor descriptor, int index);

    public abstract char decodeCharElement(SerialDescriptor descriptor, int index);

    public abstract double decodeDoubleElement(SerialDescriptor descriptor, int index);

    public abstract short decodeShortElement(SerialDescriptor descriptor, int index);

    public abstract float decodeFloatElement(SerialDescriptor descriptor, int index);

    public abstract int decodeElementIndex(SerialDescriptor serialDescriptor);

    public abstract int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    public abstract long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    public abstract java.lang.Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, java.lang.Object previousValue);

    public abstract String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Returns a Decoder that reads the single inline element at index.
     */
    public abstract Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    public abstract void endStructure(SerialDescriptor serialDescriptor);

    public abstract SerializersModule getSerializersModule();
}
