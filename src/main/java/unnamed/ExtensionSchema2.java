/*
 * Reads and writes extension fields stored in an ExtensionFieldSet keyed by zzid.a descriptors.
 * parseField reads one value from a ProtoReader, choosing the read call from the descriptor's e
 * value through the switch map. It then appends the value when the descriptor's f is true, or
 * stores it otherwise. parseByteString decodes a whole message extension from a zzgs byte
 * sequence. writeField mirrors parseField, picking either a list writer or a single-value call on
 * the CodedOutputWriter from the same switch labels. The descriptor's d value serves as the field
 * number throughout.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgs;
import com.google.android.gms.internal.vision.zzho;
import com.google.android.gms.internal.vision.zzid;
import com.google.android.gms.internal.vision.zzie;
import com.google.android.gms.internal.vision.zzin;
import com.google.android.gms.internal.vision.zzjn;
import com.google.android.gms.internal.vision.zzlk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class ExtensionSchema2 extends BaseExtensionSchema<zzid.a> {
  @Override
  public final int getNumber(Map.Entry<?, ?> entry) {
    // Every key in the extension set must be a zzid.a, or this cast throws ClassCastException.
    return ((zzid.a) entry.getKey()).d;
  }

  @Override
  public final Object parseValue(zzho extensionRegistry, zzjn defaultInstance, int number) {
    return extensionRegistry.zza(defaultInstance, number);
  }

  @Override
  public final <UT, UB> UB parseField(ProtoReader reader, Object extensionObject,
      zzho extensionRegistry, ExtensionFieldSet<zzid.a> extensions, UB unknownFields,
      UnknownFieldsSchema<UT, UB> unknownFieldSchema) throws IOException {
    // extensionObject must be a zzid.zzg. Its zzyr descriptor supplies the type and the f flag,
    // and the class of its zzyq is used for the group and message reads.
    final zzid.zzg extension = (zzid.zzg) extensionObject;
    Object value = null;
    final int number = extension.zzyr.d;
    // ENUM is checked before the switch, and its value is read from the reader as an int32 here.
    if (extension.zzyr.e == zzlk.ENUM) {
      value = reader.readInt32();
    }
    // Case labels index the compiler-generated switch map over zzlk
    switch (FieldTypeSwitchMap.$SwitchMap$com$google$android$gms$internal$vision$zzlk[extension.zzyr.e.ordinal()]) {
      case 1:
        value = reader.readDouble();
        break;
      case 2:
        value = reader.readFloat();
        break;
      case 3:
        value = reader.readInt64();
        break;
      case 4:
        value = reader.readUInt64();
        break;
      case 5:
        value = reader.readInt32();
        break;
      case 6:
        value = reader.readFixed64();
        break;
      case 7:
        value = reader.readFixed32();
        break;
      case 8:
        value = reader.readBool();
        break;
      case 9:
        value = reader.readUInt32();
        break;
      case 10:
        value = reader.readSFixed32();
        break;
      case 11:
        value = reader.readSFixed64();
        break;
      case 12:
        value = reader.readSInt32();
        break;
      case 13:
        value = reader.readSInt64();
        break;
      case 14:
        // The value was already read as an int32 above, as writeField writes this label.
        break;
      case 15:
        value = reader.readBytes();
        break;
      case 16:
        value = reader.readString();
        break;
      case 17:
        value = reader.readGroup(extension.zzyq.getClass(), extensionRegistry);
        break;
      case 18:
        value = reader.readMessage(extension.zzyq.getClass(), extensionRegistry);
        break;
      default:
        break;
    }
    // When f is true, each parsed value is appended as a new element and is never merged.
    if (extension.zzyr.f) {
      extensions.addRepeatedField(extension.zzyr, value);
    } else {
      // When f is false, labels 17 and 18 combine an existing stored value with the new one
      // through zzie.zzb and store that result. All other labels simply overwrite the field.
      switch (FieldTypeSwitchMap.$SwitchMap$com$google$android$gms$internal$vision$zzlk[extension.zzyr.e.ordinal()]) {
        case 17:
        case 18:
          Object oldValue = extensions.getField(extension.zzyr);
          if (oldValue != null) {
            value = zzie.zzb(oldValue, value);
          }
          break;
        default:
          break;
      }
      extensions.setField(extension.zzyr, value);
    }
    // unknownFields is returned untouched; this method never adds to it.
    return unknownFields;
  }

  @Override
  public final void parseByteString(zzgs bs, Object extensionObject,
      zzho extensionRegistry, ExtensionFieldSet<zzid.a> extensions) throws IOException {
    final zzid.zzg extension = (zzid.zzg) extensionObject;
    // A fresh zzjn is built from zzyq; the bytes are merged into it and it becomes the stored
    // field value.
    final zzjn prototype = extension.zzyq.zzhd().zzgv();
    final int size = bs.size();
    byte[] bytes;
    // An empty byte string reuses the static zzie.zzys array instead of allocating a zero-length
    // one.
    if (size == 0) {
      bytes = zzie.zzys;
    } else {
      bytes = new byte[size];
      bs.zza(bytes, 0, 0, size);
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
    if (!byteBuffer.hasArray()) {
      throw new IllegalArgumentException("Direct buffers not yet supported");
    }
    ByteBufferProtoReader bufferReader = new ByteBufferProtoReader(byteBuffer);
    // The message schema for the prototype's class drives the merge, reading fields from
    // bufferReader until it stops.
    ProtobufSchemas.zzabh.schemaForMessage(prototype).mergeFrom(prototype, bufferReader, extensionRegistry);
    // The field is stored before the end check below, so when that check throws, the extension set
    // already holds the merged prototype.
    extensions.setField(extension.zzyr, prototype);
    // After merging, any field number other than Integer.MAX_VALUE makes this throw the exception
    // built by zzin.zzhl().
    if (bufferReader.getFieldNumber() != Integer.MAX_VALUE) {
      throw zzin.zzhl();
    }
  }

  @Override
  public final void writeField(ProtoWriter writer, Map.Entry<?, ?> entry) throws IOException {
    zzid.a descriptor = (zzid.a) entry.getKey();
    // When f is true the value is a List. Numeric lists are written with the final argument false;
    // bytes, strings, groups and messages use their own list writers.
    if (descriptor.f) {
      switch (FieldTypeSwitchMap.$SwitchMap$com$google$android$gms$internal$vision$zzlk[descriptor.e.ordinal()]) {
        case 1:
          SchemaWriteUtil.writeDoubleList(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 2:
          SchemaWriteUtil.writeFloatList(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 3:
          SchemaWriteUtil.writeInt64List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 4:
          SchemaWriteUtil.writeUInt64List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 5:
          SchemaWriteUtil.writeInt32List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 6:
          SchemaWriteUtil.writeFixed64List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 7:
          SchemaWriteUtil.writeFixed32List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 8:
          SchemaWriteUtil.writeBoolList(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 9:
          SchemaWriteUtil.writeUInt32List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 10:
          SchemaWriteUtil.writeSFixed32List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 11:
          SchemaWriteUtil.writeSFixed64List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 12:
          SchemaWriteUtil.writeSInt32List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 13:
          SchemaWriteUtil.writeSInt64List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 14:
          // Label 14 uses the int32 list writer, the same as label 5.
          SchemaWriteUtil.writeInt32List(descriptor.d, (List) entry.getValue(), writer, false);
          break;
        case 15:
          SchemaWriteUtil.writeBytesList(descriptor.d, (List) entry.getValue(), writer);
          break;
        case 16:
          SchemaWriteUtil.writeStringList(descriptor.d, (List) entry.getValue(), writer);
          break;
        case 17:
          List<?> value = (List<?>) entry.getValue();
          // Null or empty group lists write nothing. The schema comes from the first element's
          // class and is then used for every element in the list.
          if (value != null && !value.isEmpty()) {
            SchemaWriteUtil.writeGroupList(descriptor.d, (List) entry.getValue(),
                writer, ProtobufSchemas.zzabh.schemaFor(value.get(0).getClass()));
          }
          break;
        case 18:
          List<?> value_ = (List<?>) entry.getValue();
          // Same rule as the group list: nothing is written when the list is null or empty, and
          // the schema comes from the first element's class.
          if (value_ != null && !value_.isEmpty()) {
            SchemaWriteUtil.writeMessageList(descriptor.d, (List) entry.getValue(),
                writer, ProtobufSchemas.zzabh.schemaFor(value_.get(0).getClass()));
          }
          break;
        default:
          break;
      }
    } else {
      // When f is false, the value is unboxed to the primitive each label expects and written
      // through the writer's zztz field; a null value would throw while unboxing.
      switch (FieldTypeSwitchMap.$SwitchMap$com$google$android$gms$internal$vision$zzlk[descriptor.e.ordinal()]) {
        case 1: {
          // Each numeric label below casts to one boxed type, so a value stored with another box
          // type throws ClassCastException here.
          double doubleValue = (Double) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, doubleValue);
          break;
        }
        case 2: {
          float floatValue = (Float) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, floatValue);
          break;
        }
        case 3: {
          long longValue = (Long) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, longValue);
          break;
        }
        case 4: {
          long longValue = (Long) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, longValue);
          break;
        }
        case 5: {
          int intValue = (Integer) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzj(descriptor.d, intValue);
          break;
        }
        case 6: {
          long longValue = (Long) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzc(descriptor.d, longValue);
          break;
        }
        case 7: {
          int intValue = (Integer) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzm(descriptor.d, intValue);
          break;
        }
        case 8: {
          boolean booleanValue = (Boolean) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, booleanValue);
          break;
        }
        case 9: {
          int intValue = (Integer) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzk(descriptor.d, intValue);
          break;
        }
        case 10: {
          int intValue = (Integer) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzm(descriptor.d, intValue);
          break;
        }
        case 11: {
          long longValue = (Long) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzc(descriptor.d, longValue);
          break;
        }
        case 12: {
          int intValue = (Integer) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzl(descriptor.d, intValue);
          break;
        }
        case 13: {
          long longValue = (Long) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzb(descriptor.d, longValue);
          break;
        }
        case 14: {
          int intValue = (Integer) entry.getValue();
          ((CodedOutputWriter) writer).zztz.zzj(descriptor.d, intValue);
          break;
        }
        // Bytes and strings are passed to zztz without unboxing.
        case 15:
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, (zzgs) entry.getValue());
          break;
        case 16:
          ((CodedOutputWriter) writer).zztz.zza(descriptor.d, (String) entry.getValue());
          break;
        // For a single group or message, the schema is looked up by the runtime class of the
        // stored value.
        case 17:
          ((CodedOutputWriter) writer).writeGroup(descriptor.d, entry.getValue(),
              ProtobufSchemas.zzabh.schemaFor(entry.getValue().getClass()));
          break;
        case 18:
          ((CodedOutputWriter) writer).writeMessage(descriptor.d, entry.getValue(),
              ProtobufSchemas.zzabh.schemaFor(entry.getValue().getClass()));
          break;
        default:
          break;
      }
    }
  }

  @Override
  public final ExtensionFieldSet<zzid.a> getExtensions(Object message) {
    // message must be a zzid.zze; its extension set comes from zzhe().
    return ((zzid.zze) message).zzhe();
  }
}
