package com.dalrania.lightinquiry.p6;

import com.dalrania.lightinquiry.AppTest;

/** Part P6 (the car: garage, brand / series / model, valuation, violations, maps): all its helpers are AppTest's. */
public abstract class P6Base extends AppTest {
}
