package com.dalrania.lightinquiry.car;

import com.dalrania.lightinquiry.AppTest;

/** Part P6 (the car: garage, brand / series / model, valuation, violations, maps): all its helpers are AppTest's. */
public abstract class CarBase extends AppTest {
}
