/*
 * Fills a request parameter map with a fixed cmd value and the transaction id given at
 * construction, mutating the map passed in and returning Unit.
 */
package app.selvadex;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskByOwnerParams
  extends Lambda
  implements Function1
{
  public final String transactionId;

  public TaskByOwnerParams(String transactionId)
  {
    super(1);
    this.transactionId = transactionId;
  }
  
  @Override
  public Object invoke(Object o)
  {
    // The argument must be a mutable Map, and existing cmd and transcationId entries are
    // overwritten.
    Map params = (Map) o;
    params.put("cmd", "RaldeRa.getTaskByOwner");
    params.put("transcationId", transactionId);
    return Unit.INSTANCE;
  }
}
