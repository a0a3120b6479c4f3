package com.dortetec.bean;

/**
 * Element type of HengXiangAdapter's unused item list.
 */
public class HengXiangData {
}
