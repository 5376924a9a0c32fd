package io.bidmachine.analytics.internal.E;

import com.explorestack.protobuf.BoolValue;
import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;
import com.explorestack.protobuf.ListValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Timestamp;
import com.explorestack.protobuf.Value;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Charsets;

public abstract class c_2 {

  public static final Timestamp a(long millis) {
    return Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) (millis % 1000) * 1000000).build();
  }

  public static final BoolValue a(boolean value) {
    return BoolValue.newBuilder().setValue(value).build();
  }

  public static final Struct a(Map<String, ? extends Object> map) {
    Struct.Builder builder = Struct.newBuilder();
    for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      try {
        Result.Companion companion = Result.Companion;
        Value.Builder valueBuilder = Value.newBuilder();
        Result.constructor_impl(builder.putFields(String.valueOf(key), (value instanceof List ? valueBuilder.setListValue(a((List) value)) : value instanceof Map ? valueBuilder.setStructValue(a((Map) value)) : value instanceof Boolean ? valueBuilder.setBoolValue(((Boolean) value).booleanValue()) : value instanceof Number ? valueBuilder.setNumberValue(((Number) value).doubleValue()) : valueBuilder.setStringValue(String.valueOf(value))).build()));
      } catch (Throwable e) {
        Result.Companion companion = Result.Companion;
        Result.constructor_impl(ResultKt.createFailure(e));
      }
    }
    return builder.build();
  }

  public static final ListValue a(List<? extends Object> list) {
    ListValue.Builder builder = ListValue.newBuilder();
    for (Object obj : list) {
      try {
        Result.Companion companion = Result.Companion;
        Value.Builder valueBuilder = Value.newBuilder();
        Result.constructor_impl(builder.addValues((obj instanceof List ? valueBuilder.setListValue(a((List) obj)) : obj instanceof Map ? valueBuilder.setStructValue(a((Map) obj)) : obj instanceof Boolean ? valueBuilder.setBoolValue(((Boolean) obj).booleanValue()) : obj instanceof Number ? valueBuilder.setNumberValue(((Number) obj).doubleValue()) : valueBuilder.setStringValue(String.valueOf(obj))).build()));
      } catch (Throwable e) {
        Result.Companion companion = Result.Companion;
        Result.constructor_impl(ResultKt.createFailure(e));
      }
    }
    return builder.build();
  }

  public static final ByteString a(String str) throws IOException {
    return ByteString.readFrom(new ByteArrayInputStream(str.getBytes(Charsets.UTF_8)));
  }

  public static final BytesValue a(ByteString byteString) {
    return BytesValue.newBuilder().setValue(byteString).build();
  }

  public static final BytesValue b(String str) throws IOException {
    return a(a(str));
  }

  public static final StringValue c(String str) {
    return StringValue.newBuilder().setValue(str).build();
  }
}
