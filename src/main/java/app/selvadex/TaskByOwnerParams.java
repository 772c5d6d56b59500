package app.selvadex;

import java.util.Map;

import xc.l_2;

import yc.i_2;

public final class TaskByOwnerParams
  extends i_2
  implements l_2
{
  public final String transactionId;

  public TaskByOwnerParams(String transactionId)
  {
    super(1);
    this.transactionId = transactionId;
  }
  
  /**
   * Writes into the caller's map in place; existing cmd and id entries are overwritten.
   */
  @Override
  public Object b(Object o)
  {
    Map params = (Map) o;
    params.put("cmd", "RaldeRa.getTaskByOwner");
    params.put("transcationId", transactionId);
    return nc.i_2.a;
  }
}
